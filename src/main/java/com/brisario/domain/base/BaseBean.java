package com.brisario.domain.base;

import java.io.Serializable;

/**
 * Common base of the server beans; Serializable so that beans can travel as intent extras.
 */
public class BaseBean implements Serializable {
}
