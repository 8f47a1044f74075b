package androidx.databinding;

/**
 * The binding component the binding classes pass around. Every binding adapter of the app is
 * static, so it needs no members.
 */
public interface DataBindingComponent {
}
