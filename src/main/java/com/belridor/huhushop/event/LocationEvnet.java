/*
 * A mutable event with public fields and an empty constructor; the sender fills in the city,
 * coordinates and place name before posting.
 */
package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

import java.io.Serializable;

/**
 * A location fix: city name, coordinates and the name of the nearest place. Serializable so it can
 * be passed in a Bundle.
 */
public class LocationEvnet extends BaseEvent implements Serializable {

    public String city;
    public double latitude;
    public double lontitude;
    public String poiName;

    public LocationEvnet() {
    }
}
