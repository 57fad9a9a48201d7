/*
 * Plain holder that Gson fills by field name. The getters only read, and a missing object in the
 * reply makes its getter return null.
 */
package com.welnora.btc.model;

/**
 * Gson bean for the reverse-geocoding reply read in HomeNewFragment:
 * {"result":{"location":{"lng":..,"lat":..},"addressComponent":{"city":..}}}.
 */
public class MapDatas {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private LocationBean location;
        private AddressComponentBean addressComponent;

        public LocationBean getLocation() {
            return location;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class LocationBean {
            /**
             * A number missing from the reply stays at the double default 0.0.
             */
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        public static class AddressComponentBean {
            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
