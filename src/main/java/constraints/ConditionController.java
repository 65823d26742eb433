package constraints;

/** WorkManager's ConstraintController: the tracker's current value and its callback. */
public abstract class ConditionController {
    public Object currentValue;
    public Object callback;

    public abstract void updateCallback(Object callback, Object value);
}
