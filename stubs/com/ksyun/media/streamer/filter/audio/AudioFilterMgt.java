// Plain stand-in for the KSY streamer's AudioFilterMgt: keeps the audio filters it is given.
package com.ksyun.media.streamer.filter.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioFilterMgt {
    private List<AudioFilterBase> filters = Collections.emptyList();

    public void setFilter(AudioFilterBase filter) {
        filters = filter == null ? Collections.<AudioFilterBase>emptyList() : Collections.singletonList(filter);
    }

    public void setFilter(List<? extends AudioFilterBase> filters) { this.filters = new ArrayList<>(filters); }
}
