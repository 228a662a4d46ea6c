// Stand-in for Tiny's FileCallback under the obfuscated name the code calls:
// a(isSuccess, outfile) gets the compressed file's path.
package com.zxy.a.b;

public interface g {
    void a(boolean isSuccess, String outfile);
}
