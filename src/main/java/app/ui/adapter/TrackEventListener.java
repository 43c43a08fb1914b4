package app.ui.adapter;

import app.model.Video;

/**
 * Interface for handling track-related actions.
 */
public interface TrackEventListener {

    /**
     * Handles the selection of a track.
     *
     * @param track The Video object of the selected track.
     */
    void onTrackSelected(Video track);
}
