/*
 * Groups region data: a list of letters, a flat list of provinces, and city groups that each pair
 * a letter with its CityDto entries. Every setter returns its own object, so several values can be
 * set in one chained expression. Nothing here keeps letterArray in step with the letters used in
 * cityArray, or cities in step with provinces.
 */
package com.renrovo.hjsh.android.model.bean.home;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {
    private List<String> letterArray;
    private List<ProvinceDto> provinceArray;
    private List<CitiesDto> cityArray;

    public List<String> getLetterArray() {
        return letterArray;
    }

    /**
     * Returns this so calls chain, as in bean.setLetterArray(a).setCityArray(c). The list is kept
     * by reference, not copied.
     */
    public ProvinceBean setLetterArray(List<String> letterArray) {
        this.letterArray = letterArray;
        return this;
    }

    public List<ProvinceDto> getProvinceArray() {
        return provinceArray;
    }

    public ProvinceBean setProvinceArray(List<ProvinceDto> provinceArray) {
        this.provinceArray = provinceArray;
        return this;
    }

    public List<CitiesDto> getCityArray() {
        return cityArray;
    }

    public ProvinceBean setCityArray(List<CitiesDto> cityArray) {
        this.cityArray = cityArray;
        return this;
    }

    /**
     * Non-static inner class. Creating one needs an enclosing instance, as in bean.new
     * ProvinceDto(), and the object keeps a hidden reference to that ProvinceBean, which Java
     * serialization writes out along with it. CitiesDto and CityDto follow the same rule.
     */
    public class ProvinceDto implements Serializable {
        private String provinceCode;
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public ProvinceDto setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
            return this;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public ProvinceDto setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }
    }

    /**
     * One letter and its list of cities; nothing checks that each city's firstLetter matches this
     * letter.
     */
    public class CitiesDto implements Serializable {
        private String letter;
        private List<CityDto> cities;

        public List<CityDto> getCities() {
            return cities;
        }

        public CitiesDto setCities(List<CityDto> cities) {
            this.cities = cities;
            return this;
        }

        public String getLetter() {
            return letter;
        }

        public CitiesDto setLetter(String letter) {
            this.letter = letter;
            return this;
        }
    }

    public class CityDto implements Serializable {
        private String cityCode;
        private String cityName;
        private String firstLetter;
        private String quanpin;
        /**
         * A String of its own with no reference to a ProvinceDto, so matching a city to its
         * province means comparing the two provinceCode values as text.
         */
        private String provinceCode;

        public String getCityCode() {
            return cityCode;
        }

        public CityDto setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public String getCityName() {
            return cityName;
        }

        public CityDto setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public CityDto setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
            return this;
        }

        public String getQuanpin() {
            return quanpin;
        }

        public CityDto setQuanpin(String quanpin) {
            this.quanpin = quanpin;
            return this;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public CityDto setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
            return this;
        }
    }
}
