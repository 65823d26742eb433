package validation;

import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper.ValidationResult: whether the file's schema is the expected one, and why not. */
public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
