package app.support;

public class Placeholder4 {
}
