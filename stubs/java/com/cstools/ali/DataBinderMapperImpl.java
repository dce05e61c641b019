/* Stand-in for the data-binding mapper of the library com.cstools.ali: it maps none of this app's layouts. */
package com.cstools.ali;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
