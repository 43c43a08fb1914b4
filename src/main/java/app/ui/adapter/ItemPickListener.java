/*
 * Callback that receives the ExternalLink that was picked.
 */
package app.ui.adapter;

import app.model.ExternalLink;

public interface ItemPickListener {
    void onItemPicked(ExternalLink externalLink);
}
