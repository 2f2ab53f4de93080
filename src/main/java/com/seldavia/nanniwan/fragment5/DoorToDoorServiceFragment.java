/*
 * Fragment that only inflates the fragment_door_to_door layout as its view; it binds no views and
 * handles no input.
 */
package com.seldavia.nanniwan.fragment5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldavia.nanniwan.R;

public class DoorToDoorServiceFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false keeps the layout unattached here. The fragment manager adds it later, and
        // container only supplies layout parameters.
        View view =inflater.inflate(R.layout.fragment_door_to_door,container,false);
        return view;
    }
}
