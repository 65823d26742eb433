/*
 * Abstract subclass of AppUtils that adds no members of its own.
 */
package app.core3;

import app.util.AppUtils;

public abstract class AbstractAppLogger extends AppUtils {
}
