/*
 * Keeps a running sum over the most recent size integers in a ring buffer one slot larger than
 * size, so equal front and rear mean empty. Once it is full, each push drops the oldest value, and
 * GetMean averages what is held or returns 60 when empty.
 */
package link.nubblebubbles;

public class CircularQueue {
    private final float DEFAULT = 60;
    private final int MAX_SIZE = 1000;
    private int data[];
    private int front = 0;
    private int length = 0;
    private int rear = 0;
    private int size = 0;
    private int sum = 0;

    public CircularQueue(int queue_length) {
        size = queue_length;
        if(size<=MAX_SIZE){
            data = new int[size+1];
        }
    }
    public float GetMean(){
        if(isQueueEmpty()){
            return DEFAULT;
        }
        else if(isQueueFull()){
            return (float)sum/size;
        }
        else{
            return (float)sum/length;
        }
    }
    public void PushData(int input_data){
        if(isQueueFull()){
            // Full case: with size 3 holding 10, 20 and 30 (sum 60), pushing 40 gives sum 90 and
            // mean 30.
            sum = sum + input_data - data[front];
            data[rear] = input_data;
            front = (front + 1 + size + 1) % (size + 1);
            rear = (rear + 1 + size+1) % (size + 1);
        }else{
            sum = sum + input_data;
            data[rear] = input_data;
            rear = (rear + 1 + size+1) % (size + 1);
            length = length + 1;
        }
    }
    public boolean isQueueEmpty(){
        return front == rear?true:false;
    }
    public boolean isQueueFull(){
        return size == (rear-front+size+1)%(size+1);
    }
}
