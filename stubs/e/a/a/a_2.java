// Stand-in for the badge library's Badge interface under the obfuscated name the code calls:
// a(int) = setBadgeNumber, a(x, y, isDp) = setGravityOffset, a(view) = bindTarget, a(boolean) = hide(animate).
package e.a.a;

import android.view.View;

public interface a_2 {
    a_2 a(int number);

    a_2 a(float offsetX, float offsetY, boolean isDpValue);

    a_2 a(View target);

    void a(boolean animate);
}
