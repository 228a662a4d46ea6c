// In-process stand-in for the Rong IM cloud SDK's IMKit (no network): what the input bar
// (RongExtension) tells the conversation screen.
package io.rong.imkit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public interface IExtensionClickListener {
    void onSendToggleClick(View view, String text);

    void onEditTextClick(EditText editText);

    void onExtensionCollapsed();

    void onEmoticonToggleClick(View view, ViewGroup viewGroup);
}
