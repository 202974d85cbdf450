/*
 * Empty holder whose non-static inner Marker class needs an enclosing EmptyHolder instance to be
 * created.
 */
package app.menu.handlers;

public class EmptyHolder {

    public class Marker{}

}
