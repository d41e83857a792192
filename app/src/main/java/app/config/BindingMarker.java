package app.config;

import androidx.databinding.BindingBuildInfo;

/**
 * Build info marker for data binding.
 */
@BindingBuildInfo
public class BindingMarker {

}
