// Stand-in for the support library's FragmentActivity under the obfuscated name the code calls.
// It extends AppCompatActivity (itself a FragmentActivity) so that the obfuscated AppCompatActivity
// android.support.v7.app.c_2 can be a j as well.
package android.support.v4.a;

import android.support.v7.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
