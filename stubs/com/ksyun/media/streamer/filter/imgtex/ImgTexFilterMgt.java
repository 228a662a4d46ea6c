// Plain stand-in for the KSY streamer's ImgTexFilterMgt: keeps the video filters it is given.
package com.ksyun.media.streamer.filter.imgtex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImgTexFilterMgt {
    private List<ImgTexFilterBase> filters = Collections.emptyList();

    public void setFilter(ImgTexFilterBase filter) {
        filters = filter == null ? Collections.<ImgTexFilterBase>emptyList() : Collections.singletonList(filter);
    }

    public void setFilter(List<? extends ImgTexFilterBase> filters) { this.filters = new ArrayList<>(filters); }
}
