// Stand-in for the support library's AppCompatActivity under the obfuscated name the code calls; a
// c_2 is an AppCompatActivity (through android.support.v4.a.j, the obfuscated FragmentActivity).
package android.support.v7.app;

public class c_2 extends android.support.v4.a.j {
}
