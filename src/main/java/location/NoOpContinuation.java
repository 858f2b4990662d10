/*
 * Stateless singleton continuation that ignores the finished task and returns null.
 */
package location;

public final class NoOpContinuation implements ga.c_2 {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    @Override
    public final Object a(ga.l_2 task) {
        o8.a_2 api = LocationApiConstants.API;
        return null;
    }

    private NoOpContinuation() {
    }

}
