package location2;

class ObjectsBase {
}
