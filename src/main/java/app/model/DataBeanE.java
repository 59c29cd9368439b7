/*
 * Serializable, final and empty: it declares no fields or methods.
 */
package app.model;

import java.io.Serializable;

public final class DataBeanE implements Serializable {
}
