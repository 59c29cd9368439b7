/*
 * An empty final class marked Serializable, holding no data.
 */
package app.model;

import java.io.Serializable;

public final class DataBeanD implements Serializable {
}
