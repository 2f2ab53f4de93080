package com.bigkoo.pickerview.model;

/**
 * Stands in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview 3.x), which no
 * registry serves: an item that gives the text an {@link com.bigkoo.pickerview.OptionsPickerView}
 * shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
