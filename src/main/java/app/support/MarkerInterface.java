package app.support;

public interface MarkerInterface {

}
