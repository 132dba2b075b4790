/*
 * Food entry holding a meal label and a carbohydrate amount on top of the common entry data; both
 * constructors turn the FoodType into its display string through convert before storing it.
 */
package com.torvodor.app.upload;

import com.google.gson.JsonObject;
import com.torvodor.app.types.FoodType;

import org.joda.time.DateTime;

public final class FoodEntry extends Entry {
    private final String foodType;
    private final Double gramsCarbs;

    public FoodEntry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                     DateTime timestamp, FoodType foodType, Double gramsCarbs) {
        super(recordNumber, deleted, factoryTimestamp, timestamp);
        this.foodType = convert(foodType);
        // gramsCarbs is boxed and stored as given, so it may be null.
        this.gramsCarbs = gramsCarbs;
    }

    public FoodEntry(long recordNumber, boolean deleted, DateTime factoryTimestamp,
                     DateTime timestamp, FoodType foodType, Double gramsCarbs,
                     JsonObject extendedProperties) {

        super(recordNumber, deleted, factoryTimestamp, timestamp,
                extendedProperties);
        this.foodType = convert(foodType);
        this.gramsCarbs = gramsCarbs;
    }

    /**
     * Maps the four meal constants to their labels; null and any other constant give "Unknown",
     * e.g. convert(null) returns "Unknown".
     */
    public static String convert(FoodType foodType) {
        String result = "Unknown";
        if (foodType != null) {
            switch (foodType) {
                case BREAKFAST:
                    result = "Breakfast";
                    break;

                case LUNCH:
                    result = "Lunch";
                    break;

                case DINNER:
                    result = "Dinner";
                    break;

                case SNACK:
                    result = "Snack";
                    break;

                default:
                    result = "Unknown";
            }
        }
        return result;
    }
}
