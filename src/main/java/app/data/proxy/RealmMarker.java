/*
 * Empty interface: implementing it adds a type tag but no methods.
 */
package app.data.proxy;

public interface RealmMarker {
}
