package com.dalnotra.easyuse.route.handler;

/**
 * Base type of the handlers added to Router.addHandler.
 */
public abstract class BaseHandler {
}
