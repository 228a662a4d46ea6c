// Stand-in for ImageProvider's OnImageSelectListener under the obfuscated name the code calls:
// a(file) receives the picked image as a local file.
package com.jude.library.imageprovider;

import java.io.File;

public interface e_2 {
    void a(File file);
}
