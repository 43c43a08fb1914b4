/*
 * Binder interface for a callback that receives a whole list of results in one sendList call.
 */
package app.measurement;

import android.os.IInterface;

import java.util.List;

public interface ListCallback extends IInterface {
    void sendList(List list);
}
