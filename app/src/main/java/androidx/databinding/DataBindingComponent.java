package androidx.databinding;

/**
 * Component of the bindings; every binding adapter of the app is static, so it has no getters.
 */
public interface DataBindingComponent {
}
