/*
 * Callbacks for actions on an Event. Only onSelect and onMove also receive the item's position.
 */
package app.ui.adapter;

import app.model.Event;

public interface PlaylistEventListener {
    void onOpen(Event event);

    void onSelect(int position, Event event);

    void onShare(Event event);

    void onEdit(Event event);

    void onDelete(Event event);

    void onJoin(Event event);

    void onMove(int position, Event event);

    void onRemove(Event event);

    void onLeave(Event event);

    void onReport(Event event);

    void onCopy(Event event);
}
