package app.support;

public class Constants {
}
