package android.databinding.layouts;

import androidx.databinding.BindingBuildInfo;

/**
 * Build info marker for data binding.
 */
@BindingBuildInfo
public class DataBindingInfo {

}
