// Stand-in for the Android data-binding runtime's DataBindingComponent (not served): no members;
// the app never supplies one, so it is always null.
package android.databinding;

public interface DataBindingComponent {
}
