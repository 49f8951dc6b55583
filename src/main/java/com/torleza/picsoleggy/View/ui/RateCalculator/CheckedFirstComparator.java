package com.torleza.picsoleggy.View.ui.RateCalculator;

import java.util.Comparator;

/**
 * Orders checked tests before unchecked ones; the sort keeps the existing order within each group.
 */
class CheckedFirstComparator implements Comparator<TestModel> {
    @Override
    public int compare(TestModel x, TestModel y) {
        // Compare logic based on isChecked; checked items come first
        return Boolean.compare(y.ischecked, x.ischecked);
    }

}
