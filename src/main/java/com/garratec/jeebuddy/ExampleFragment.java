/*
 * Shows a fragment whose view comes from the example_fragment layout.
 */
package com.garratec.jeebuddy;

import androidx.fragment.app.Fragment;

public class ExampleFragment extends Fragment {

    public ExampleFragment() {
        super(R.layout.example_fragment);
    }

}
