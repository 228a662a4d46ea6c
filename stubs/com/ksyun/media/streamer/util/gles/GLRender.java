// Plain stand-in for the KSY streamer's GLRender (no GL rendering): the handle filters are built on.
package com.ksyun.media.streamer.util.gles;

public class GLRender {
}
