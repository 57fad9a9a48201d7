/*
 * Holds a coupon parsed from JSON, lets it travel between Android components as a Parcelable, and
 * decides whether it can still be used. fromJson fills the fields, writeToParcel and the Parcel
 * constructor copy them in one fixed order, and getIsValid combines the used flag with the end
 * date. toJson returns an empty object.
 */
package com.welnora.btc.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnora.tframework.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class Coupon implements Parcelable{

    public int id;

    public String image;

    public String title;

    /**
     * Available minimum total cart prices.
     */
    public double minimum;

    public double discount;

    public String beginDate;

    public String endDate;

    public String usedDate;

    /**
     * Coupon type.
     */
    public int type;

    public int status;

    public boolean isUsed;

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        this.id = json.optInt("id");
        this.image = json.optString("img");
        this.title = json.optString("title");
        // "man_price" and "man_sale" map to minimum and discount, and a missing key leaves NaN
        // rather than 0.
        this.minimum = json.optDouble("man_price");
        this.discount = json.optDouble("man_sale");
        this.beginDate = json.optString("stime");
        this.endDate = json.optString("etime");
        this.type = json.optInt("type");
        this.status = json.optInt("status");
        // Only an explicit 1 counts as used; a missing key or any other number means unused.
        this.isUsed = json.optInt("used_status", 0) == 1;
        this.usedDate = json.optString("used_time");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        return json;
    }

    /**
     * A used coupon is never valid. Otherwise endDate must parse as yyyy-MM-dd and not fall before
     * today. A null parse result from a missing or unreadable date counts as invalid.
     */
    public boolean getIsValid() {
        if (this.isUsed) {
            return false;
        }
        Date date = Utils.tryParseDate(this.endDate, "yyyy-MM-dd");
        if (date == null) {
            return false;
        }
        // Adding one day turns the date-only end into an exclusive bound. When the parsed value is
        // the start of the end day, the coupon stays valid through that whole day, and from the
        // start of the next day before() returns false.
        Calendar end = Calendar.getInstance();
        end.setTime(date);
        end.add(Calendar.DAY_OF_MONTH, 1);
        return new Date().before(end.getTime());
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one without the other
     * shifts every later field.
     */
    Coupon(Parcel in) {
        id = in.readInt();
        image = in.readString();
        title = in.readString();
        minimum = in.readDouble();
        discount = in.readDouble();
        beginDate = in.readString();
        endDate = in.readString();
        type = in.readInt();
        status = in.readInt();
        isUsed = in.readByte() == 1;
        usedDate = in.readString();
    }

    public Coupon(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeDouble(minimum);
        dest.writeDouble(discount);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeInt(type);
        dest.writeInt(status);
        // The boolean travels as a single byte, 1 or 0, which the constructor turns back by
        // comparing with 1.
        dest.writeByte((byte) (isUsed?1:0));
        dest.writeString(usedDate);
    }
}
