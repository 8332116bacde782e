package com.belridor.huhushop.utils;

import com.belridor.huhushop.bean.CityListBean;

import java.util.Comparator;

/**
 * Puts "@" first and "#" last, else sorts by initial. Two entries sharing an initial compare as 0.
 */
public class PinyinCityComparator  implements Comparator<CityListBean.CityData> {
    @Override
    public int compare(CityListBean.CityData o1, CityListBean.CityData o2) {
        if (o1.getInitial().equals(o2.getInitial())) {
            return 0;
        } else if (o1.getInitial().equals("@")
                || o2.getInitial().equals("#")) {
            return -1;
        } else if (o1.getInitial().equals("#")
                || o2.getInitial().equals("@")) {
            return 1;
        } else {
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }
}
