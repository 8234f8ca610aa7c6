/*
 * Value object that pairs a drink column with the reason it failed validation. Equality, hash code
 * and text form are all based on both fields.
 */
package unnamed;

public final class ValidationError extends ValidationBase {
    public final DrinkColumn field;
    public final ValidationReason reason;

    public ValidationError(DrinkColumn validationField, ValidationReason validationReason) {
        this.field = validationField;
        this.reason = validationReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationError)) {
            return false;
        }
        ValidationError validationError = (ValidationError) obj;
        // Both fields are compared by reference, not with equals.
        return this.field == validationError.field && this.reason == validationError.reason;
    }

    @Override
    public final int hashCode() {
        // The hash combines as the reason's hash plus 31 times the field's hash. A null field or
        // reason throws a NullPointerException here.
        return this.reason.hashCode() + (this.field.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ValidationError(field=" + this.field + ", reason=" + this.reason + ")";
    }
}
