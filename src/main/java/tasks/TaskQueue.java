package tasks;

// Marks a queue the messenger runs a channel's handler on.
public interface TaskQueue {
}
