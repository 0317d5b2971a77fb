package service;

/** Stands for a library pool of workers that a repository is given. */
public class Pool {
}
