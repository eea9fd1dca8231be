/*
 * A FIFO queue of Node objects linked through next, with every method synchronized on the queue.
 * push appends and wakes waiters, pop removes without blocking, and take waits briefly when the
 * queue is empty.
 */
package sms.app.messages.app.message.box.message.network;

public final class NodeQueue
{
    /**
     * head and tail are both null or both set; push checks this when tail is null.
     */
    private Node head;
    private Node tail;
    
    public final synchronized void push(final Node next) {
        final Node tail = this.tail;
        if (tail != null) {
            tail.next = next;
            this.tail = next;
        }
        else {
            if (this.head != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.tail = next;
            this.head = next;
        }
        this.notifyAll();
    }
    
    public final synchronized Node pop() {
        final Node head = this.head;
        if (head != null && (this.head = head.next) == null) {
            this.tail = null;
        }
        return head;
    }
    
    public final synchronized Node take() throws InterruptedException {
        if (this.head == null) {
            // Waits at most once, for up to one second, so take can still return null after a
            // timeout or an early wakeup.
            this.wait(1000L);
        }
        return this.pop();
    }
}
