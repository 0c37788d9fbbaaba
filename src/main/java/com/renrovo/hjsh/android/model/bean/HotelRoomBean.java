/*
 * Carries one hotel room type's details: beds, breakfast, cancellation terms, facility flags,
 * capacity, prices and names, each field read and written through a matching getter and setter.
 * Nothing is validated or derived, and every value is kept exactly as set. Most fields are
 * Strings, including the is-prefixed yes/no flags and the prices, while the breakfast count,
 * maximum occupancy and room count are ints.
 */
package com.renrovo.hjsh.android.model.bean;

/**
 * 查询酒店房型
 *
 */
public class HotelRoomBean  {



    private String bedType;
    private String bedWidth;
    /**
     * An int, so it reads 0 both before any set and after zero breakfasts were set; the two cases
     * cannot be told apart.
     */
    private int breakfastCount;
    private String cancelDes;
    private String floorPlace;
    private String hasSmokeFree;
    private String hotelArea;
    private String hotelId;
    private String id;
    /**
     * This and the other is-prefixed flags are Strings, not booleans, so callers must compare the
     * text itself; a null flag means its setter never ran.
     */
    private String isADSL;
    private String isADSLWifi;
    private String isCanAddBed;
    private String isCanCancel;
    private String isHasWindow;
    /**
     * The cancellation day and time are kept as two separate Strings, and nothing here combines
     * them or checks them against isCanCancel or cancelDes.
     */
    private String lastCancelDay;
    private String lastCancelTime;
    /**
     * Defaults to 0 like roomNum below; the setter enforces no lower or upper bound.
     */
    private int maxCheckInPeoNum;
    /**
     * Price fields are text, so comparing them as Strings orders by characters: "100" sorts before
     * "99". Parse them before any numeric comparison or sum.
     */
    private String originalPrice;

    private String price;
    private int roomNum;
    private String roomTypeCode;
    private String roomTypeName;

    /**
     * Stored as a plain String; nothing here checks that it is a well-formed URL.
     */
    private String roomTypePhotoUrl;

    private String roomTypeNameEn;
    private String summary;
    /**
     * Kept independent of roomTypeCode; neither setter touches the other field.
     */
    private String rateCode;

    /**
     * Returns originalPrice as stored; no relation to price is enforced, so it may be lower than
     * price, equal to it or null.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public String getCancelDes() {
        return cancelDes;
    }

    public void setCancelDes(String cancelDes) {
        this.cancelDes = cancelDes;
    }



    public String getRoomTypePhotoUrl() {
        return roomTypePhotoUrl;
    }

    public void setRoomTypePhotoUrl(String roomTypePhotoUrl) {
        this.roomTypePhotoUrl = roomTypePhotoUrl;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedWidth(String bedWidth) {
        this.bedWidth = bedWidth;
    }

    public String getBedWidth() {
        return bedWidth;
    }

    public void setBreakfastCount(int breakfastCount) {
        this.breakfastCount = breakfastCount;
    }

    public int getBreakfastCount() {
        return breakfastCount;
    }

    public void setFloorPlace(String floorPlace) {
        this.floorPlace = floorPlace;
    }

    public String getFloorPlace() {
        return floorPlace;
    }

    public void setHasSmokeFree(String hasSmokeFree) {
        this.hasSmokeFree = hasSmokeFree;
    }

    public String getHasSmokeFree() {
        return hasSmokeFree;
    }

    public void setHotelArea(String hotelArea) {
        this.hotelArea = hotelArea;
    }

    public String getHotelArea() {
        return hotelArea;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsADSL(String isADSL) {
        this.isADSL = isADSL;
    }

    public String getIsADSL() {
        return isADSL;
    }

    public void setIsADSLWifi(String isADSLWifi) {
        this.isADSLWifi = isADSLWifi;
    }

    public String getIsADSLWifi() {
        return isADSLWifi;
    }

    public void setIsCanAddBed(String isCanAddBed) {
        this.isCanAddBed = isCanAddBed;
    }

    public String getIsCanAddBed() {
        return isCanAddBed;
    }

    public void setIsCanCancel(String isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    public String getIsCanCancel() {
        return isCanCancel;
    }

    public void setIsHasWindow(String isHasWindow) {
        this.isHasWindow = isHasWindow;
    }

    public String getIsHasWindow() {
        return isHasWindow;
    }

    public void setLastCancelDay(String lastCancelDay) {
        this.lastCancelDay = lastCancelDay;
    }

    public String getLastCancelDay() {
        return lastCancelDay;
    }

    public void setLastCancelTime(String lastCancelTime) {
        this.lastCancelTime = lastCancelTime;
    }

    public String getLastCancelTime() {
        return lastCancelTime;
    }

    public void setMaxCheckInPeoNum(int maxCheckInPeoNum) {
        this.maxCheckInPeoNum = maxCheckInPeoNum;
    }

    public int getMaxCheckInPeoNum() {
        return maxCheckInPeoNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeNameEn(String roomTypeNameEn) {
        this.roomTypeNameEn = roomTypeNameEn;
    }

    public String getRoomTypeNameEn() {
        return roomTypeNameEn;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
