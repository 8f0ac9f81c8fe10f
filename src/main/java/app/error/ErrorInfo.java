package app.error;

/** What went wrong with a call; a ResultListener receives it with the result. */
public class ErrorInfo {
}
