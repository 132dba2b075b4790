package com.torvodor.app.types;

/**
 * The meal a food note belongs to. Stored in the notes table and uploaded by name, and listed in
 * the note screen in declaration order (a note's selection is its ordinal), so NONE stays first
 * and the order and names stay as they are.
 */
public enum FoodType {
    NONE,

    BREAKFAST,

    LUNCH,

    DINNER,

    SNACK,
    ;
}
