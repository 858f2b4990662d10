/*
 * Empty package-private base class that Objects extends; it declares no members.
 */
package location;

class ObjectsBase {
}
