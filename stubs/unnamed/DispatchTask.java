// Stand-in for the ads SDK's task that hands one string to the dispatcher's handler.
package unnamed;

public class DispatchTask implements Runnable {
    public final StringDispatcher dispatcher;
    public final String value;

    public DispatchTask(StringDispatcher dispatcher, String value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        dispatcher.handler.handle(value);
    }
}
