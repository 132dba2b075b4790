package android.databinding;

/**
 * Holds the instance binding adapters of the app. Every @BindingAdapter in this app is static, so
 * there is nothing to hand out.
 */
public interface DataBindingComponent {
}
