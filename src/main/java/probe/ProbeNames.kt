package probe

typealias PingRunner = PingThread
typealias UdpTestThread = UdpTest
